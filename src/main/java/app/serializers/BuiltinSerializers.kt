/*
 * Exposes the built-in kotlinx.serialization serializers for primitives, strings, unsigned
 * numbers, Unit, Nothing, Duration and primitive arrays as plain public functions. The file-level
 * suppression is what lets these functions name the objects in kotlinx.serialization.internal.
 * Each function returns an existing library object and holds no state of its own. Element
 * serializers are extensions on the type's companion and are called as Int.intSerializer().
 * unitSerializer is the exception: it extends Unit itself and is called as Unit.unitSerializer().
 * Array serializers and nothingSerializer are top-level functions with no receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.ByteSerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.CharSerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.DurationSerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.NothingSerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.ShortSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.UByteArraySerializer
import kotlinx.serialization.internal.UByteSerializer
import kotlinx.serialization.internal.UIntArraySerializer
import kotlinx.serialization.internal.UIntSerializer
import kotlinx.serialization.internal.ULongArraySerializer
import kotlinx.serialization.internal.ULongSerializer
import kotlinx.serialization.internal.UShortArraySerializer
import kotlinx.serialization.internal.UShortSerializer
import kotlinx.serialization.internal.UnitSerializer

/**
 * Extension on the UInt companion, so it is called as UInt.uIntSerializer(). It hands back the
 * library's shared serializer object and builds nothing per call.
 */
public fun UInt.Companion.uIntSerializer(): KSerializer<UInt> = UIntSerializer

/**
 * The serializer for Kotlin's [Unit] type.
 */
public fun Unit.unitSerializer(): KSerializer<Unit> = UnitSerializer

/**
 * Primitive arrays get their own serializers rather than a list serializer over boxed elements.
 * The same holds for every array factory below.
 */
public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer

public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

public fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer

public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

/**
 * Covers a whole LongArray; a single Long comes from Long.longSerializer() further down.
 */
public fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer

/**
 * The serializer for Kotlin's [Nothing] type.
 */
public fun nothingSerializer(): KSerializer<Nothing> = NothingSerializer

public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer

/**
 * Unsigned arrays have dedicated serializers too, separate from the signed ones above.
 */
public fun ubyteArraySerializer(): KSerializer<UByteArray> = UByteArraySerializer

public fun ushortArraySerializer(): KSerializer<UShortArray> = UShortArraySerializer

public fun uintArraySerializer(): KSerializer<UIntArray> = UIntArraySerializer

public fun ulongArraySerializer(): KSerializer<ULongArray> = ULongArraySerializer

/**
 * As with every companion extension here, the receiver only picks the type; the body never uses
 * it.
 */
public fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> = BooleanSerializer

public fun Byte.Companion.byteSerializer(): KSerializer<Byte> = ByteSerializer

public fun Char.Companion.charSerializer(): KSerializer<Char> = CharSerializer

public fun Double.Companion.doubleSerializer(): KSerializer<Double> = DoubleSerializer

public fun Float.Companion.floatSerializer(): KSerializer<Float> = FloatSerializer

/**
 * Int.intSerializer() handles one Int, while intArraySerializer() above handles a whole IntArray;
 * the two are not interchangeable.
 */
public fun Int.Companion.intSerializer(): KSerializer<Int> = IntSerializer

public fun Long.Companion.longSerializer(): KSerializer<Long> = LongSerializer

public fun Short.Companion.shortSerializer(): KSerializer<Short> = ShortSerializer

/**
 * Called as String.stringSerializer(); its type KSerializer<String> covers non-null strings only.
 */
public fun String.Companion.stringSerializer(): KSerializer<String> = StringSerializer

/**
 * Returns a serializer for [kotlin.time.Duration] class.
 */
public fun Duration.Companion.durationSerializer(): KSerializer<Duration> = DurationSerializer

/**
 * Like uIntSerializer, these unsigned element serializers hang off each type's companion.
 */
public fun UByte.Companion.uByteSerializer(): KSerializer<UByte> = UByteSerializer

/**
 * Like uByteSerializer, the result is typed to the unsigned type itself, here UShort, not to a
 * signed one.
 */
public fun UShort.Companion.uShortSerializer(): KSerializer<UShort> = UShortSerializer

public fun ULong.Companion.uLongSerializer(): KSerializer<ULong> = ULongSerializer

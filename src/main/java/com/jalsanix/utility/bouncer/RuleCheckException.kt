/*
 * Wraps a failure raised while checking a rule against an event, naming both classes in the
 * message.
 */
package com.jalsanix.utility.bouncer

import rules.Rule
import app.sentinel.SentinelEvent
import app.suspendaction.SuspendAction

internal class RuleCheckException(
    rule: Rule<SuspendAction>,
    event: SentinelEvent,
    cause: Throwable
) : Exception(
    "Checking rule failed! Rule = ${rule::class.simpleName}, event = ${event::class.simpleName}",
    cause
)

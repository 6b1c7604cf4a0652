/*
 * Keeps a Koin container and a string-keyed map of instances, which starts empty.
 */
package app.di

import org.koin.core.Koin

class InstanceRegistry(private val _koin: Koin) {
    private val instances: HashMap<String, Any?> = hashMapOf()

}

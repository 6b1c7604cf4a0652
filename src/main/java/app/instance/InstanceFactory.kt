package app.instance

import app.definition.BeanDefinition

/** Makes the instances of one definition. */
abstract class InstanceFactory<T>(val definition: BeanDefinition<T>)

/** The factory of a definition whose one instance a module creates at start. */
class Factory<T>(definition: BeanDefinition<T>) : InstanceFactory<T>(definition)

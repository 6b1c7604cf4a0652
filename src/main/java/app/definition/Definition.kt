package app.definition

import app.instance.InstanceFactory
import app.module.Module

/** A declaration as the module DSL hands it back: the module it sits in and its factory. */
class Definition<R>(val module: Module, val factory: InstanceFactory<R>)

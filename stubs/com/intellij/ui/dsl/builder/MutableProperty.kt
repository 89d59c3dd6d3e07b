// Stand-in for the IntelliJ Platform's Kotlin UI DSL MutableProperty (host program); only the members this project calls.
@file:JvmName("MutablePropertyKt")

package com.intellij.ui.dsl.builder

import kotlin.reflect.KMutableProperty0

// A value that can be read and written; UI DSL bindings copy between it and a component.
interface MutableProperty<T> {
  fun get(): T

  fun set(value: T)
}

fun <T> MutableProperty(getter: () -> T, setter: (value: T) -> Unit): MutableProperty<T> = object : MutableProperty<T> {
  override fun get(): T = getter()

  override fun set(value: T) = setter(value)
}

fun <T> KMutableProperty0<T>.toMutableProperty(): MutableProperty<T> = MutableProperty({ get() }, { set(it) })

// Reads the property as nullable; a null written back leaves the property unchanged
fun <T> KMutableProperty0<T>.toNullableProperty(): MutableProperty<T?> = MutableProperty({ get() }, { value -> if (value != null) set(value) })

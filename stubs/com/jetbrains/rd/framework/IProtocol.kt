// Stand-in for the rd framework's IProtocol (com.jetbrains.rd.framework); only the members this project calls.
package com.jetbrains.rd.framework

import kotlin.reflect.KClass

/**
 * A connection to the other side; protocol models hang off it as extensions, created once per protocol.
 */
interface IProtocol {
  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T
}

/**
 * A protocol that keeps its extensions in memory.
 */
class Protocol : IProtocol {
  private val extensions = HashMap<KClass<*>, Any>()

  override fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T = synchronized(extensions) {
    @Suppress("UNCHECKED_CAST")
    extensions.getOrPut(clazz, create) as T
  }
}

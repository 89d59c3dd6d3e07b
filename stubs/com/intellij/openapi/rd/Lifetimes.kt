// Stand-in for the IntelliJ Platform's rd lifetime/disposable bridges (host program); only the members this project calls.
@file:JvmName("LifetimeDisposableExKt")

package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

// A disposable that is disposed when this lifetime terminates
fun Lifetime.createNestedDisposable(): Disposable {
  val disposable = Disposer.newDisposable()
  onTermination { Disposer.dispose(disposable) }
  return disposable
}

// A lifetime that terminates when this disposable is disposed, or earlier by its owner
fun Disposable.defineNestedLifetime(): LifetimeDefinition {
  val definition = LifetimeDefinition()
  val terminator = Disposable { definition.terminate() }
  Disposer.register(this, terminator)
  definition.onTermination { Disposer.dispose(terminator) }
  return definition
}

package io

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call

/** A composable block as a slot in the compiled form, which takes the composer and changed. */
fun slot(block: @Composable () -> Unit): (Composer, Int) -> Unit = { composer, _ -> composer.call(block) }

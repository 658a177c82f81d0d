package io

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A composable block as a slot in the compiled form, which takes the composer and changed. */
@Suppress("UNCHECKED_CAST")
fun slot(block: @Composable () -> Unit): (Composer, Int) -> Unit = { composer, _ -> (block as (Composer, Int) -> Unit)(composer, 0) }

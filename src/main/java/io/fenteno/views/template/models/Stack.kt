/*
 * Sealed, serializable base class for stack layouts, built on ParentComponent.
 */
package io.fenteno.views.template.models

import kotlinx.serialization.Serializable

@Serializable
sealed class Stack : ParentComponent()

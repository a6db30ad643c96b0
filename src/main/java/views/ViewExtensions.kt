package views

import android.view.View

fun View.show() = ActivityUtils.show(this)

fun View.hide() = ActivityUtils.hide(this)

fun View.setVisible(visible: Boolean) = ActivityUtils.setVisible(this, visible)

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

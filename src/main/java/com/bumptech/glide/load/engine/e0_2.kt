package com.bumptech.glide.load.engine

import app.article2.ArticleDetailState

/** The articles a screen opened, by id (a), and how many times each is open in its stack (b). */
class e0_2(initialCapacity: Int) {
    @JvmField val a = LinkedHashMap<String, ArticleDetailState>(initialCapacity)
    @JvmField val b = LinkedHashMap<String, Int>(initialCapacity)
}

package com.quavano.churchApp

// Binding variable ids, as the data-binding compiler would number them
object BR {
    const val _all = 0
    const val item = 1
}

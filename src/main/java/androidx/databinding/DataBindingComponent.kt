package androidx.databinding

// Written by hand, as no data-binding compiler runs in this build: the app has no binding adapters.
interface DataBindingComponent

// Stand-in for com.google.android.gms.ads.initialization (Google Mobile Ads SDK): no adapters.
package com.google.android.gms.ads.initialization

interface AdapterStatus {
    val description: String
    val latency: Int
}

interface InitializationStatus {
    val adapterStatusMap: Map<String, AdapterStatus>
}

fun interface OnInitializationCompleteListener { fun onInitializationComplete(status: InitializationStatus) }

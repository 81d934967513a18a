// Stand-in for the Firebase Analytics KTX extension (not served here): Firebase.analytics, the one
// FirebaseAnalytics of the process.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val sharedAnalytics = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = sharedAnalytics

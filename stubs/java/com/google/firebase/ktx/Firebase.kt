// Stand-in for the Firebase KTX entry object (not served here): the receiver of Firebase.analytics.
// It must be a Kotlin object, since Kotlin only reads `Firebase.analytics` off an object value.
package com.google.firebase.ktx

object Firebase

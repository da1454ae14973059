package io.lightray.photone.models

import android.graphics.drawable.Drawable

/** One slide of the upgrade screen: a pro feature. */
data class ProFeatureItem(val key: ProFeatureKey, val title: String, val subtitle: String, val icon: Drawable?)

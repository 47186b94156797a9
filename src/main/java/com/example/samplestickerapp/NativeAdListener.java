/*
 * Adds no behaviour to the SDK's AdListener for native ad loads.
 */
package com.example.samplestickerapp;

import com.google.android.gms.ads.AdListener;

public final class NativeAdListener extends AdListener {
}

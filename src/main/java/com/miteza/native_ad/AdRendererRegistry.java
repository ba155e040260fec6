package com.miteza.native_ad;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import render.AdRenderer;
import ads.BaseNativeAd;
import preconditions.Preconditions;

/**
 * Contains helpful functionality for managing AdRenderers.
 */
public class AdRendererRegistry {
    @NonNull
    private final ArrayList<AdRenderer> renderers;

    public AdRendererRegistry() {
        renderers = new ArrayList<>();
    }

    public AdRendererRegistry(List<AdRenderer<?>> renderers) {
        // The list is copied, so later changes to the caller's list do not affect the registry.
        this.renderers = new ArrayList<>(renderers);
    }

    public int rendererCount() {
        return renderers.size();
    }

    /**
     * Returns the first registered AdRenderer that supports the given ad, or null if none does.
     */
    public AdRenderer findRenderer(@NonNull BaseNativeAd nativeAd) {
        Preconditions.checkNotNull(nativeAd);

        // Registration order decides which matching renderer wins.
        for (final AdRenderer renderer : renderers) {
            if (renderer.supports(nativeAd)) {
                return renderer;
            }
        }
        return null;
    }

    /**
     * Returns the first registered AdRenderer that supports the given ad and is not a double native
     * renderer, together with its one-based position, or null if none matches.
     */
    public Pair<AdRenderer, Integer> findRendererWithIndex(@NonNull BaseNativeAd nativeAd) {
        Preconditions.checkNotNull(nativeAd);

        for (int i = 0; i < renderers.size(); i++) {
            final AdRenderer renderer = renderers.get(i);

            // Double native renderers are skipped even when they support the ad.
            if (renderer.supports(nativeAd) && !renderer.isDoubleNativeRenderer()) {
                // The position is one-based; for example, the renderer at index 0 is reported as
                // 1.
                return new Pair<>(renderer, i + 1);
            }
        }
        return null;
    }

    /**
     * Searches all the registered AdRenderers and returns a one-based array index, indicating which
     * renderer instance has been found.
     */
    public int findPositionForAd(@NonNull NativeAd ad) {
        Preconditions.checkNotNull(ad);

        for (int i = 0; i < renderers.size(); i++) {
            // Renderers are matched by identity, not equals, so only the registered instance
            // itself counts.
            if (ad.getAdRenderer() == renderers.get(i)) {
                return i + 1;
            }
        }
        // Positions start at 1, so 0 can never name a renderer.
        return 0; // Not found.
    }

}

/*
 * Wraps an AssetManager as a bound reference to its open(String) method, so the asset manager can
 * be passed around as a function that opens an asset by path. Both equality and hashing defer to
 * the delegate built by delegate().
 */
package app.asr.install;

import android.content.res.AssetManager;

import app.collect.DelegateHolder;

import app.collect.ReferenceBase;

import core.FunctionDelegate;

public final class AssetOpenReference implements DelegateHolder {
    public final AssetManager assets;

    public AssetOpenReference(AssetManager assetManager) {
        this.assets = assetManager;
    }

    @Override
    public final FunctionDelegate delegate() {
        // Arity 1 with the AssetManager bound as receiver, so the single argument is the asset
        // path and the result is an InputStream.
        return new ReferenceBase(1, 0, AssetManager.class, this.assets, "open", "open(Ljava/lang/String;)Ljava/io/InputStream;");
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof AssetOpenReference && (object instanceof DelegateHolder) ? delegate().equals(((DelegateHolder) object).delegate()) : false;
    }

    @Override
    public final int hashCode() {
        return delegate().hashCode();
    }
}

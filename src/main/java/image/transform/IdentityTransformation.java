package image.transform;

import com.bumptech.glide.f_2;

import java.security.MessageDigest;

import transformation.ResourceTransformation;

import resource.ResourceHandle;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Adds no bytes to the cache key, so applying this transformation never changes cache
     * identity.
     */
    @Override // transformation.ResourceTransformation
    public final void writeCacheKey(MessageDigest messageDigest) {
    }

    @Override // transformation.ResourceTransformation
    public final ResourceHandle transform(f_2 context, ResourceHandle resource, int outWidth, int outHeight) {
        // Returns the input unchanged, whatever width and height are requested.
        return resource;
    }
}

/*
 * Declares the share API's request and callback types as nested members without bodies. Requests
 * form two families, one rooted at the abstract SharedItemRequest and one at the abstract
 * SpaceRequest, so code that accepts a base type takes any of its variants. The callback
 * interfaces declare no methods, so any class can implement them without overriding anything.
 */
package com.samsung.android.sdk.mobileservice.social.share;

public class ShareApi {
    public static class SharedItemWithMediaServiceContentIdRequest extends SharedItemRequest {
    }

    public static class SharedItemWithSCloudHashRequest extends SharedItemRequest {
    }

    public static class SpaceWithMediaServiceContentIdRequest extends SpaceRequest {
    }

    public static class SpaceWithSCloudHashRequest extends SpaceRequest {
    }

    public static class SpaceWithUriRequest extends SpaceRequest {
    }

    /**
     * Abstract, so only its variants can be instantiated; code that takes a SpaceRequest accepts
     * any of them.
     */
    public static abstract class SpaceRequest {
    }

    public static class SharedItemWithDataRequest extends SharedItemRequest {
    }

    /**
     * Extends the URI-list request rather than the base request, so an update can be passed
     * wherever a SharedItemWithUriListRequest is expected.
     */
    public static class SharedItemUpdateWithUriListRequest extends SharedItemWithUriListRequest {
    }

    public static class SharedItemWithUriListRequest extends SharedItemRequest {
    }

    public static class SharedItemWithUriRequest extends SharedItemRequest {
    }

    /**
     * Abstract root of the shared-item request variants, so only the concrete subclasses can be
     * created.
     */
    public static abstract class SharedItemRequest {
    }

    public interface ImageDownloadingResultCallback {
    }

    public interface SpaceResultCallback {
    }

    public interface SharedItemUpdateResultCallback {
    }

    public interface SharedItemResultCallback {
    }

    public interface SharedItemDeletionResultCallback {
    }

    public interface SharedItemListResultCallback {
    }

    public interface SharedItemListWithContentListResultCallback {
    }

    public interface ContentDownloadingResultCallback {
    }

    public interface SharedItemWithContentListResultCallback {
    }

    /**
     * The type parameter is not used inside the interface, so implementers can pick any type
     * argument.
     */
    public interface ShareUploadResultCallback<T> {
    }

    public interface ShareBaseResultCallback<T> {
    }

    public interface SpaceDeletionResultCallback {
    }

    public interface SpaceListResultCallback {
    }

    public interface ShareResultCallback {
    }

    public interface SharedItemDeletionListResultCallback {
    }

    public interface ShareSyncResultCallback {
    }

    public interface SharedItemSyncResultCallback {
    }

    public interface SpaceListSyncResultCallback {
    }
}

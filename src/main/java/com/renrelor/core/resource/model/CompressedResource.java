package com.renrelor.core.resource.model;

/**
 * A copy of another resource scaled down to width x height: cropped to fill that size, or
 * fitted inside it keeping its proportions when crop is false.
 */
public class CompressedResource extends Resource {

    private final Resource original;

    private int width;

    private int height;

    private final boolean crop;

    public CompressedResource(Resource original, int width, int height) {
        this(original, width, height, true);
    }

    public CompressedResource(Resource original, int width, int height, boolean crop) {
        super(original.getUri());
        this.original = original;
        this.width = width;
        this.height = height;
        this.crop = crop;
    }

    public Resource getOriginalResource() {
        return original;
    }

    /**
     * The original as a RequestResource, or null when it is not one.
     */
    public RequestResource getRequestResource() {
        return original instanceof RequestResource ? (RequestResource) original : null;
    }

    public void a(int width) {
        this.width = width;
    }

    public void b(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isCrop() {
        return crop;
    }

    @Override
    protected String getKey() {
        return original.getKey() + "#" + width + "x" + height + (crop ? "c" : "");
    }
}

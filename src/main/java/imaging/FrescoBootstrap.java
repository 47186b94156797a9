/*
 * Two static fields, shared by the whole process, record whether Fresco setup ran and which
 * supplier it used; they start as false and null.
 */
package imaging;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

/**
 * The app's record of its Fresco setup: whether it ran, and the controller builder supplier that
 * SimpleDraweeView was given.
 */
public final class FrescoBootstrap {
    public static boolean initialized;
    public static PipelineDraweeControllerBuilderSupplier controllerBuilderSupplier;
}

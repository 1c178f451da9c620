/*
 * Shared IdValidator that reports a resource id as present when ResourceType.registry finds it.
 */
package unnamed;

public final class ResourceIdValidator implements IdValidator {
    public final static IdValidator instance = new ResourceIdValidator();


    @Override
    public final boolean hasResource(int resId) {
        return ResourceType.registry.find(resId) != null;
    }
}

package unnamed;

/**
 * Injects a source's primary and secondary values into each object it handles.
 */
public final class ViewInjector implements ResultHandler {

    public final InjectionSource factory;

    public ViewInjector(InjectionSource factory) {
        this.factory = factory;
    }

    @Override
    public final void handle(Object target) {
        // target must be an InjectionTarget, otherwise a ClassCastException is thrown.
        InjectionSource source = this.factory;
        ((InjectionTarget) target).inject((InjectionValue) source.getPrimary(), source.getSecondary());
    }
}

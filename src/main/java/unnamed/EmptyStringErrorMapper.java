package unnamed;

/**
 * Filtre transformant toute exception en chaîne vide.
 */
public final class EmptyStringErrorMapper implements Transformer<Exception, String> {
    /**
     * One shared instance that maps every exception to the empty string.
     */
    public final static Transformer<Exception, String> instance = new EmptyStringErrorMapper();

    @Override
    public final String transform(Exception ex) {
        return "";
    }
}

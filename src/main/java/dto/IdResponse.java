package dto;

/** Body of a created chat: {"id": "..."}. */
public final class IdResponse {
    /**
     * Filled by Gson; null when the body has no id field.
     */
    private String id;

    public String getId() {
        return id;
    }
}

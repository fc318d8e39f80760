package dto;

/** Body of a refused call: {"error": "..."}. */
public final class ErrorResponse {
    /**
     * Filled by Gson; null when the body has no error field.
     */
    private String error;

    public String getError() {
        return error;
    }
}

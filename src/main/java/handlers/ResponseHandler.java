package handlers;

import app.auth3.Resource;

/**
 * Holds the outcome of a sign-in step; a merge conflict is kept for the screen to resolve.
 */
public class ResponseHandler {
    public Resource result;
    public Object mergeConflict;

    public void setResult(Resource result) {
        this.result = result;
    }

    public void handleMergeConflict(Object conflictData) {
        this.mergeConflict = conflictData;
    }
}

/*
 * Decides how a credentials task ends; CredentialsLoader chains kind 0 after verification. A
 * successful task passes through as its Credentials result. A failure either falls back to a new
 * partner fetch or is re-raised as the same error. Other kinds pass the stored SessionConfig and
 * the task to HydraCredentialsSource.continueLoad.
 */
package app.vpn.api;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import errors.RequestException;
import models.CredentialsRequest;
import responses.Credentials;
import bolts.Continuation;
import bolts.Task;

// kind 0: fetches new credentials when verification reports INVALID or SERVER_UNAVAILABLE, otherwise: hydra load step
public final class CredentialsFallback implements Continuation {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 0:
                {
                    PartnerApiClient session = (PartnerApiClient) this.target;
                    CredentialsRequest request = (CredentialsRequest) this.argument;
                    Task result;
                    // Only a RequestException carries a status name to test. Any other exception
                    // type, or a RequestException with a different status such as PARSE_EXCEPTION,
                    // becomes a faulted task holding the original error.
                    if (task.isFaulted()) {
                        Exception error = task.getError();
                        boolean retry = false;
                        if (error instanceof RequestException) {
                            String status = ((RequestException) error).name;
                            if ("INVALID".equals(status) || "SERVER_UNAVAILABLE".equals(status)) {
                                retry = true;
                            }
                        }
                        result = retry ? session.fetchPartnerInfo(request) : Task.forError(task.getError());
                    } else {
                        result = Task.forResult((Credentials) task.getResult());
                    }
                    return result;
                }
            default:
                return HydraCredentialsSource.continueLoad((HydraCredentialsSource) this.target, (SessionConfig) this.argument, task);
        }
    }

    public CredentialsFallback(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}

package callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.LoginResultHandler;

/** Hands a retrofit answer on: kind 10 gives the body, or null on failure, to a LoginResultHandler. */
public final class ResultCallback implements Callback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * body() is null for a non-2xx answer too, so the handler gets null for HTTP errors as well.
     */
    @Override
    public void onResponse(Call call, Response response) {
        ((LoginResultHandler) target).onResult(response.body());
    }

    /**
     * Network and conversion failures also arrive as null.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((LoginResultHandler) target).onResult(null);
    }
}

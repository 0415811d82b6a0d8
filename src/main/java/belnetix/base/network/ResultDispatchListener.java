/*
 * Keeps the parsed result and posts itself to ResponseDispatcher; deliver later unpacks it into
 * the three-argument onResult.
 */
package belnetix.base.network;

public abstract class ResultDispatchListener extends ApiResponseListener {

    protected ResponseResult result;

    @Override
    public final void onResult(ResponseResult result) {
        this.result = result;
        ResponseDispatcher.post(this);
    }

    public final void deliver() {
        onResult(result.success, result.result, result.msg);
    }
}

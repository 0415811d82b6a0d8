package belnetix.base.network;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import app.lib.message.ResponseMessage;

/**
 * Receives a request's result. onResult(ResponseResult) hands it on to onResult(ok, data,
 * message), which hands it to onResponse(ok, data, message), which hands it to
 * onUploadResult(ok, data, message): a subclass overrides the one it listens on. A transport
 * failure is a failed result with the default message.
 */
public abstract class ResponseListener implements Callback {

    public static class ResponseResult {
        public boolean success;
        public String result;
        public ResponseMessage msg;

        public ResponseResult() {
        }

        public ResponseResult(boolean success, String result, ResponseMessage msg) {
            this.success = success;
            this.result = result;
            this.msg = msg;
        }

        public ResponseResult setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public ResponseResult setResult(String result) {
            this.result = result;
            return this;
        }

        public ResponseResult setMsg(ResponseMessage msg) {
            this.msg = msg;
            return this;
        }
    }

    public void onResult(ResponseResult result) {
        onResult(result.success, result.result, result.msg);
    }

    public void onResult(boolean success, String result, ResponseMessage message) {
        onResponse(success, result, message);
    }

    public void onResponse(boolean success, String result, ResponseMessage message) {
        onUploadResult(success, result, message);
    }

    public void onUploadResult(boolean success, String result, ResponseMessage message) {
    }

    @Override
    public void onFailure(Request request, IOException e) {
        onResult(new ResponseResult(false, null, new ResponseMessage()));
    }

    @Override
    public void onResponse(Response response) throws IOException {
        response.body().close();
    }
}

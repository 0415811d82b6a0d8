/*
 * Reads each HTTP reply body as a JSON object, branches on its integer state, and fills a
 * ResponseMessage with either the server text or the generic err_servererr resource. Only state 10
 * reports success and updates the lastPage flag. A non-2xx reply never reaches JSON parsing and
 * uses the HTTP reason phrase instead.
 */
package belnetix.base.network;

import android.text.TextUtils;

import app.lib.message.ResponseMessage;
import r.lib.util.Logger;

import belnetix.base.R;

import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Turns a reply's JSON envelope into one ResponseResult for onResult. States other than 10, 22 and
 * 23 are reported as a failure, as state 20 is.
 */
public abstract class ApiResponseListener extends ResponseListener {

    // true when the last response's page equals its totalPage
    private boolean lastPage;

    public final void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Holds the value from the most recent state-10 reply; replies with other states leave it
     * unchanged.
     */
    public final boolean isLastPage() {
        return lastPage;
    }

    @Override
    public final void onResponse(Response response) throws IOException {
        // OkHttp lets a body be read only once, so it is kept in a string and used for both
        // logging and parsing.
        String body = response.body().string();
        Logger.log("ResponseListener网络访问返回－ " + response.isSuccessful() + " -code- " + response.code() + " -message- " + response.message() + " - " + body);
        if (response.isSuccessful()) {
            JSONObject json = JSONObject.parseObject(body);
            // A body that yields no JSON object is reported like a server error.
            if (json == null) {
                ResponseMessage msg = new ResponseMessage();
                msg.messageRes = R.string.err_servererr;
                onResult(new ResponseResult(false, null, msg));
            } else {
                // Left empty when the key is absent, so the message text falls back to "".
                String description = "";
                if (json.containsKey("description")) {
                    description = json.getString("description");
                }

                // The envelope must carry state: getInteger returns null for a missing key, and
                // unboxing null into int throws.
                int state = json.getInteger("state");

                switch (state) {
                    case 10: {
                        String result = null;

                        if (json.containsKey("result")) {
                            result = json.getString("result");
                        }

                        // Both page values default to 0, so a reply with neither key counts as the
                        // last page (0 == 0). With page 2 and totalPage 5 the flag is false; with
                        // 5 and 5 it is true.
                        int page = 0;
                        if (json.containsKey("page")) {
                            page = json.getIntValue("page");
                        }

                        int totalPage = 0;
                        if (json.containsKey("totalPage")) {
                            totalPage = json.getIntValue("totalPage");
                        }

                        // Set before onResult so the callback can already read isLastPage.
                        setLastPage(page == totalPage);

                        ResponseMessage msg = new ResponseMessage();
                        msg.message = description;
                        onResult(new ResponseResult(true, result, msg));
                    }
                    break;

                    case 20: {
                        ResponseMessage msg = new ResponseMessage();
                        msg.message = description;
                        onResult(new ResponseResult(false, null, msg));
                    }
                    break;

                    case 23: {
                        ResponseMessage msg = new ResponseMessage();
                        msg.message = description;
                        // A failure that carries a fixed key in place of result data, which lets
                        // the caller tell this state apart from state 20.
                        onResult(new ResponseResult(false, "response.car.failed.tips", msg));
                    }
                    break;

                    case 22: {
                        ResponseMessage msg = new ResponseMessage();
                        msg.message = description;
                        onResult(new ResponseResult(false, "response.drinks.failed", msg));
                    }
                    break;

                    // Any unknown state, for example 30, ends up exactly like state 20.
                    default: {
                        ResponseMessage msg = new ResponseMessage();
                        msg.message = description;
                        onResult(new ResponseResult(false, null, msg));
                    }
                    break;
                }
            }
        } else {
            String err = response.message();

            // The server's text is shown only when it is non-empty, lacks "Internal Server Error",
            // and code() is neither 404 nor 405. Anything else gets the generic err_servererr string.
            if (
                !TextUtils.isEmpty(err)
                    &&
                !err.contains("Internal Server Error")
                    &&
                response.code() != 404
                    &&
                response.code() != 405
                ) {
                // For example, a 503 whose reason phrase is "Service Unavailable" shows that
                // phrase.
                ResponseMessage msg = new ResponseMessage();
                msg.message = err;
                onResult(new ResponseResult(false, null, msg));
            } else {
                ResponseMessage msg = new ResponseMessage();
                msg.messageRes = R.string.err_servererr;
                onResult(new ResponseResult(false, null, msg));
            }
        }
    }
}

package belnetix.base.network;

import android.text.TextUtils;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import r.lib.network.MultipartParam;
import r.lib.network.NotRequestParam;
import r.lib.network.RequestHeader;
import r.lib.network.RequestParam;
import r.lib.network.RequestParamEncoder;
import r.lib.network.UrlHolder;

/**
 * The server's base URL and the request parameters. A request's parameters are its fields, the
 * superclasses' included, read as RequestParamEncoder reads them: @RequestParam renames one,
 * @RequestHeader, @NotRequestParam and @RequestBody leave one out, and so does transient unless
 * the field is annotated. Constants (static fields), values that are not text, numbers or flags,
 * and null values are not sent. A @MultipartParam File is the file part of an upload.
 */
public final class ApiHelper extends RequestParamEncoder {

    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private static final MediaType FORM_TYPE = MediaType.parse("application/x-www-form-urlencoded");

    private ApiHelper() {
    }

    /**
     * The one shared encoder: it replaces a plain RequestParamEncoder made before it and keeps its
     * base URL, so RequestParamEncoder.getInstance() answers with the same base URL.
     */
    public static synchronized ApiHelper getInstance() {
        if (!(instance instanceof ApiHelper)) {
            ApiHelper helper = new ApiHelper();
            if (instance != null) {
                helper.setBaseUrl(instance.getBaseUrl());
            }
            instance = helper;
        }
        return (ApiHelper) instance;
    }

    public String buildUrl(CharSequence path) {
        return prefixBaseUrl(path);
    }

    public String getServerAddress() {
        return getBaseUrl();
    }

    public void setServerAddress(String address) {
        setBaseUrl(address);
    }

    /** The request's parameters as a form body. */
    public RequestBody toRequestBody(UrlHolder holder) {
        Map<String, String> params = new LinkedHashMap<>();
        collect(holder, params, null);
        if (params.isEmpty()) {
            return RequestBody.create(FORM_TYPE, "");
        }
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return form.build();
    }

    public RequestBody buildQuery(RequestHolder holder) {
        return toRequestBody(holder);
    }

    /** The request's parameters as "?key=value&..." (URL-encoded), or "" when it has none. */
    public String toQueryString(UrlHolder holder) {
        Map<String, String> params = new LinkedHashMap<>();
        collect(holder, params, null);
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&')
                        .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    public CharSequence buildQueryString(UrlHolder holder) {
        return toQueryString(holder);
    }

    /** A multipart form: the @MultipartParam files as file parts, the other parameters as fields. */
    public RequestBody createRequestBody(UrlHolder holder) {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, File> files = new LinkedHashMap<>();
        collect(holder, params, files);
        MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, File> file : files.entrySet()) {
            multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(FILE_TYPE, file.getValue()));
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        return multipart.build();
    }

    private static void collect(Object holder, Map<String, String> params, Map<String, File> files) {
        for (Class<?> clazz = holder.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                boolean annotated = field.getAnnotations().length > 0;
                if (field.getName().startsWith("this$") || field.isSynthetic() || Modifier.isStatic(modifiers)
                        || (!annotated && Modifier.isTransient(modifiers))
                        || field.getAnnotation(RequestHeader.class) != null
                        || field.getAnnotation(NotRequestParam.class) != null
                        || field.getAnnotation(r.lib.network.RequestBody.class) != null) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(holder);
                } catch (IllegalAccessException e) {
                    continue;
                }
                MultipartParam part = field.getAnnotation(MultipartParam.class);
                if (part != null && value instanceof File) {
                    if (files != null) {
                        files.put(TextUtils.isEmpty(part.key()) ? field.getName() : part.key(), (File) value);
                    }
                    continue;
                }
                if (!isSimple(field.getType())) {
                    continue;
                }
                String text = toParamValue(value, field.getType());
                if (text != null) {
                    RequestParam param = field.getAnnotation(RequestParam.class);
                    params.put(param == null || TextUtils.isEmpty(param.key()) ? field.getName() : param.key(), text);
                }
            }
        }
    }

    private static boolean isSimple(Class<?> type) {
        return type.isPrimitive() || CharSequence.class.isAssignableFrom(type) || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class || type.isEnum();
    }
}

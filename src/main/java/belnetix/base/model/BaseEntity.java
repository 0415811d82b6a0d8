/*
 * Base for model objects whose toString renders the whole object as fastjson JSON.
 */
package belnetix.base.model;

import com.alibaba.fastjson.JSON;

public class BaseEntity {

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}

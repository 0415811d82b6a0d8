package r.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.lib.util.MessageDisplayer;
import app.lib.util.ValidateCallback;
import belnetix.base.ui.StringCodec;
import belnetix.base.ui.ViewUtils;
import com.belnetix.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = app.lib.BaseApplication.class)
public class InHouseLibrariesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<CharSequence> messages = new ArrayList<>();

    @Test
    public void configStoreKeepsTypedValuesPerNamedFile() {
        assertEquals(-1, ConfigStore.get("app.configure", context, "app.screen.width", -1));
        assertEquals(true, ConfigStore.get("app.configure", context, "app.firstin", true));
        ConfigStore.put("app.configure", context, "app.screen.width", 1080);
        ConfigStore.put("app.configure", context, "app.firstin", false);
        ConfigStore.put("_c", context, "_l", "13800000000");
        assertEquals(1080, ConfigStore.getValue("app.configure", context, "app.screen.width", 0));
        assertEquals(false, ConfigStore.get("app.configure", context, "app.firstin", true));
        assertEquals("13800000000", context.getSharedPreferences("_c", Context.MODE_PRIVATE).getString("_l", null));
        assertEquals(1, ConfigStore.getAll("_c", context).size());

        ConfigStore.remove("_c", context, "_l");
        assertEquals("", ConfigStore.get("_c", context, "_l", ""));
        assertTrue(ConfigStore.getAll("_c", context).isEmpty());
    }

    @Test
    public void eachRuleChecksItsValueAndReportsTheMessage() {
        ValidateMessageListener sink = messages::add;
        assertTrue(chain(ValidateType.MOBILE, "13812345678", sink).isValid());
        assertFalse(chain(ValidateType.MOBILE, "1381234567", sink).isValid());
        assertTrue(chain(ValidateType.LENGTH.addValidateArgs(6), "123456", sink).isValid());
        assertFalse(chain(ValidateType.LENGTH.addValidateArgs(6), "12345", sink).isValid());
        assertTrue(chain(ValidateType.EQUAL.addValidateArgs("secret"), "secret", sink).isValid());
        assertFalse(chain(ValidateType.EQUAL.addValidateArgs("secret"), "secreT", sink).isValid());
        assertTrue(new ValidationRule(context).setValue("京A12345").setType(ValidationType.PLATE_NUMBER).isValid());
        assertFalse(chain(ValidationType.PLATE_NUMBER, "A12345", sink).isValid());
        // required: an empty value fails even without a kind
        assertFalse(new ValidatorChain(context).on(sink).addBuildIn().addNotifyMsg(R.string.err_nocar).mValidateValue("").isValid());
        assertTrue(new ValidatorChain(context).on(sink).mValidateValue("").isValid());
        String message = context.getString(R.string.err_offline);
        assertEquals(List.of(message, message, message, message), messages.subList(0, 4));
        assertEquals(context.getString(R.string.err_nocar), messages.get(4));
        // the argument copies leave the shared constant unchanged
        assertTrue(ValidateType.LENGTH.accepts(""));
    }

    @Test
    public void everyDialectReportsThroughItsOwnSink() {
        MessageDisplayer displayer = messages::add;
        ValidateCallback callback = messages::add;
        assertFalse(Validator.validate(new app.lib.util.ValidationRule(context).setDisplayer(displayer)
                .notEmpty().value("").errorMessage(R.string.err_nocar).type(app.lib.util.ValidationType.MOBILE)));
        assertFalse(Validator.check(new app.lib.util.ValidateRule(context).setCallback(callback)
                .setRequired().setValue("123").setLabel(R.string.err_offline).setType(app.lib.util.ValidateType.MOBILE)));
        assertFalse(Validator.validate(new app.lib.util.ValidationRule(context).setDisplayer(displayer)
                .type(app.lib.util.ValidationType.EQUAL.with("abcdef")).value("abcdeg").errorMessage(R.string.err_servererr)));

        Activity activity = Robolectric.buildActivity(CallbackActivity.class).setup().get();
        assertFalse(ValidateUtil.isValid(new ValidatorBuilder(context).setActivity(activity)
                .addRule(ValidateRule.LENGTH.withParam(6)).setErrorMsg(R.string.err_loadcarfailed).build().validate("12345")));
        assertTrue(ValidateUtil.isValid(new ValidatorBuilder(context).setActivity(activity)
                .addRule(ValidateRule.EQUAL.withParam("123456")).setErrorMsg(R.string.err_loadcarfailed).build().validate("123456")));

        TextView target = new TextView(context);
        target.setFocusableInTouchMode(true);
        assertFalse(Validator.validate(new ValidationBuilder(context).start().text("").rule(ValidationRule.LENGTH.withValue(1))
                .errorMessage(R.string.err_addcar_failed).callback(messages::add).target(target)));
        assertTrue(target.isFocused());

        assertEquals(List.of(context.getString(R.string.err_nocar), context.getString(R.string.err_offline),
                context.getString(R.string.err_servererr), context.getString(R.string.err_addcar_failed)), messages);
        assertEquals(List.of(context.getString(R.string.err_loadcarfailed)), ((CallbackActivity) activity).errors);

        // no sink: the message is a toast
        assertFalse(Validator.check(new ValidationBuilder(context).value("12345").rule(RuleType.LENGTH.rule(6))
                .errorMessage(R.string.err_userinfonochange)));
        assertEquals(context.getString(R.string.err_userinfonochange), ShadowToast.getTextOfLatestToast());
    }

    private ValidatorChain chain(ValidateType type, String value, ValidateMessageListener sink) {
        return new ValidatorChain(context).on(sink).addValidator(type).addNotifyMsg(R.string.err_offline).mValidateValue(value);
    }

    @Test
    public void storedAccountsRoundTripAndDatesShowDayAndTime() {
        String stored = StringCodec.encode("13800000000&pass word");
        assertFalse(stored.contains("pass"));
        assertEquals("13800000000&pass word", StringCodec.decode(stored));

        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("2016-03-08", StringCodec.formatDate(1457445900000L).toString());
        assertEquals("2016-03-08 14:05", StringCodec.format(1457445900000L));
    }

    @Test
    public void viewsAreInjectedByFieldNameAndClicksByIndex() {
        FrameLayout root = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setId(R.id.title);
        View icon = new View(context);
        icon.setId(R.id.icon);
        root.addView(title);
        root.addView(icon);
        final List<String> clicked = new ArrayList<>();
        Holder holder = new Holder();

        ViewUtils.injectViewsAndClicks(holder, root, v -> clicked.add("first"), v -> clicked.add("second"));

        assertSame(title, holder.title);
        assertSame(icon, holder.icon);
        assertNull(holder.notAnId);
        holder.title.performClick();
        holder.icon.performClick();
        assertEquals(List.of("second", "first"), clicked);
    }

    static class Holder implements DataModel {
        @OnClick(listenerIndex = 1)
        TextView title;
        @OnClick
        View icon;
        View notAnId;
    }

    public static class CallbackActivity extends Activity implements ValidateCallback {
        final List<CharSequence> errors = new ArrayList<>();

        @Override
        public void onValidateError(CharSequence message) {
            errors.add(message);
        }
    }
}

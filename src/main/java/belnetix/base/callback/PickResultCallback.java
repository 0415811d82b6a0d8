package belnetix.base.callback;

/**
 * The outcome of picking one of the user's cars (CarManager.checkAndPickCar): several cars, so
 * the user must choose; one car, picked; or none / a failure. Implementors answer under other
 * names too, so each outcome is also passed to its alias methods.
 */
public interface PickResultCallback {
    default void onMultipleCars() {
        startCarSelect();
        onSelectCar();
        openCarSelector();
        onNeedSelect();
    }

    default void onCarPicked(String carNumber) {
        onCarSelected(carNumber);
        onPicked(carNumber);
        onCarReady(carNumber);
    }

    default void onFailed() {
        onCancel();
        onBack();
        onError();
    }

    default void startCarSelect() {
    }

    default void onSelectCar() {
    }

    default void openCarSelector() {
    }

    default void onNeedSelect() {
    }

    default void onCarSelected(String carNumber) {
    }

    default void onPicked(String carNumber) {
    }

    default void onCarReady(String carNumber) {
    }

    default void onCancel() {
    }

    default void onBack() {
    }

    default void onError() {
    }
}

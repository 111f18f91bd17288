/*
 * One contract lets AppActivity set up every ad type in one loop; the tests expect get_state 1
 * while loading, 2 shown, 0 otherwise.
 */
package org.cocos2dx.javascript;

/**
 * What every ad type offers the game: init once from AppActivity, then show, close, the fail and
 * close callbacks, and the state.
 */
public interface Ad_Interface {
    void init_ad(AppActivity app);

    void show_ad(AppActivity app);

    void close_ad(AppActivity app);

    void set_fail_event(Runnable _event);

    void set_close_event(Runnable _event);

    int get_state();
}

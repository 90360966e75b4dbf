/*
 * An RxJava filter keyed on the child count of the NudgeView passed as owner. Mode 0 lets an item
 * through only while that view has no children, and mode 1 only while it has at least one.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import io.reactivex.functions.Predicate;

public final class ChildCountPredicate<T> implements Predicate {
    public final int mode;
    public final Object owner;

    public ChildCountPredicate(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // The count is read when each item reaches the filter. Any mode other than 0 or 1 ends in
        // a thrown exception.
        if (this.mode != 0) {
            if (this.mode != 1) {
                throw null;
            }
            return ((NudgeView) this.owner).getChildCount() > 0;
        }
        return ((NudgeView) this.owner).getChildCount() == 0;
    }
}

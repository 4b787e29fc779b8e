// Stand-in for ButterKnife 7's @Bind (butterknife.Bind), not the real library: ButterKnife 8.8.1,
// which the build uses, names this annotation @BindView. Only a marker: at run time the views are
// bound by the checked-in <Class>_ViewBinding, as for @BindView.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field to be bound to the view with the given id.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    /** View ID(s) to which the field will be bound. */
    int[] value();
}

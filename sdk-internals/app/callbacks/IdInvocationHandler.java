/*
 * Acts as a dynamic proxy handler. For any proxied call, it reflectively calls getId() on the
 * first argument and stores a non-empty result in target.f.
 */
package app.callbacks;

import android.text.TextUtils;

import com.ironsource.o3_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class IdInvocationHandler implements InvocationHandler {

    public final o3_2 target;

    public IdInvocationHandler(o3_2 target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            if (args != null && args.length > 0 && args[0] != null) {
                String id = args[0].getClass().getMethod("getId").invoke(args[0]).toString();
                if (!TextUtils.isEmpty(id)) {
                    target.f = id;
                }
            }
        } catch (Exception e) {
            // failures leave the stored id unchanged
        }
        // Every proxied call returns null, which suits void methods; a method with a primitive
        // return type would throw on this null.
        return null;
    }
}

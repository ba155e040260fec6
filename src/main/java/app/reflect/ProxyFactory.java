/*
 * Reflection helpers that build dynamic proxies forwarding calls to a target object, plus a
 * feature flag check that widens on debug builds. createInvocationHandler wraps a target in
 * DelegatingInvocationHandler, and createProxy turns such a handler into an instance of one
 * interface. Both return null for null input, so chaining them on a null target yields a null
 * proxy. On each proxied call, the handler looks the method up again through the target's class
 * loader and invokes it on the target.
 */
package app.reflect;

import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyFactory {
    public static <T> T createProxy(@NonNull Class<T> cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        // The proxy is defined in the class loader that loaded ProxyFactory, so cls must be an
        // interface visible from that loader.
        return cls.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    // On eng and userdebug builds an entry with the ":dev" suffix also counts.
    public static boolean hasFeatureFlag(Collection<String> flags, String flag) {
        // For flag "x", a collection holding only "x:dev" returns true on an eng build and false
        // on a user build.
        return flags.contains(flag) || (isDebugBuild() && flags.contains(flag + ":dev"));
    }

    public static InvocationHandler createInvocationHandler(Object target) {
        if (target == null) {
            return null;
        }
        return new DelegatingInvocationHandler(target);
    }

    // Looks up the same method on the class as loaded by the given class loader.
    public static Method resolveMethod(Method method, ClassLoader classLoader) throws ClassNotFoundException, NoSuchMethodException {
        // Passing true makes Class.forName run static initialization if needed, and
        // getDeclaredMethod finds only methods declared on that exact class, not inherited ones.
        return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes());
    }

    private static boolean isDebugBuild() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }

    private static class DelegatingInvocationHandler implements InvocationHandler {
        private final Object target;

        public DelegatingInvocationHandler(@NonNull Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader classLoader = this.target.getClass().getClassLoader();
            try {
                return ProxyFactory.resolveMethod(method, classLoader).invoke(this.target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception, so the proxy's caller sees what the target
                // threw rather than the reflection wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}

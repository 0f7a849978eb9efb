package renviVik;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class InvocationFactory extends BaseInvocationFactory {
   private final Map<BaseInvocationFactory.CacheKey, ProxyInvoker> proxyCache = new ConcurrentHashMap<>(64);
   private final Map<MethodKey, Method> methodCache = new ConcurrentHashMap<>(64);

   public MemberRef createInvocation(Event3 event, Class<?> clazz, Method method, Object[] args, InvocationListener listener) {
      Method resolved = this.resolveMethod(clazz, method);
      MethodInvocation2 invocation = new MethodInvocation2(event, args);
      ProxyHandler handler = new ProxyHandler(invocation, resolved, args, this.getSettings());
      if (listener != null) {
         handler.setListener(new ListenerWrapper(listener));
      }

      return handler;
   }

   public boolean callBoolean(String name, MethodKey key, MemberRef memberRef) {
      ProxyInvoker invoker = this.lookupInvoker(this.proxyCache, key, name);
      return invoker.invoke(memberRef, Boolean.TYPE);
   }

   private Method resolveMethod(Class<?> clazz, Method method) {
      MethodKey key = new MethodKey(method, clazz);
      Method resolved = this.methodCache.get(key);
      if (resolved == null) {
         resolved = MethodLookup.findTargetMethod(method, clazz);
         if (resolved == null) {
            resolved = method;
         }

         this.methodCache.put(key, resolved);
      }

      return resolved;
   }
}

// Stand-in for the JavaObject library: calls methods by name, by reflection, on an object or a class.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.context);
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	/** Calls the method of that name that takes the given arguments; a static one where a class is wrapped. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object target = getObject();
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method method : type.getMethods()) {
			if (!method.getName().equals(name) || method.getParameterCount() != (args == null ? 0 : args.length))
				continue;
			try {
				return method.invoke(target instanceof Class ? null : target, args);
			} catch (IllegalArgumentException wrongTypes) {
				// another method of that name may take these arguments
			}
		}
		throw new NoSuchMethodException(type.getName() + "." + name);
	}
}

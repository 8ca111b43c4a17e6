/*
 * Invokes a reflected method through the Caller interface in two forms. StaticMethodCaller takes
 * the receiver from the first call argument and reports the declaring class as its only parameter.
 * BoundMethodCaller keeps a fixed receiver and passes every argument through. Both run
 * checkArguments before calling callMethod.
 */
package app.reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Type

internal sealed class MethodCaller(
    private val unboxMethod: Method,
    final override val parameters: List<Any?>
) : Caller {

    final override val returnType: Type = unboxMethod.returnType
    final override val boundMethod: Method? = null

    class StaticMethodCaller(unboxMethod: Method) :
            MethodCaller(unboxMethod, listOf(unboxMethod.declaringClass)) {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            val unboxedReceiver = args[0]
            // Splits off the receiver; for example [r, x] gives receiver r and arguments [x], and
            // [r] gives an empty argument array.
            val remainingArgs = if (args.size <= 1) { arrayOf<Any?>() } else { args.copyOfRange(1, args.size) }
            return callMethod(unboxedReceiver, remainingArgs)
        }
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    protected fun callMethod(receiver: Any?, args: Array<Any?>): Any? {
        // Invokes the method with a copy of the argument array.
        return unboxMethod.invoke(receiver, *args.copyOf())
    }

    class BoundMethodCaller(unboxMethod: Method, private val unboxedReceiver: Any?) : MethodCaller(unboxMethod, emptyList()), CartAdapter {
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            return callMethod(unboxedReceiver, args)
        }
    }
}

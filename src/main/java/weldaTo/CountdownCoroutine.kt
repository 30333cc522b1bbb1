/*
 * Counts down sixty seconds on the change-password screen's label, updating it once per second,
 * and returns true at the end.
 */
package weldaTo

import com.yang.module_mine.ui.activity.ChangePasswordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownCoroutine( private  val activity: ChangePasswordActivity) {
    suspend fun run(scope: CoroutineScope):Boolean{
        for( i in 0..59){
            // With i running from 0 to 59, the label shows 60 down to 1.
            activity.mViewBinding.secondLabel.text= (60-i).toString()+"秒后获取"
            delay(1000)

        }
        return true
    }

}

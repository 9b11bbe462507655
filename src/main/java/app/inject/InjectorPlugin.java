package app.inject;

import androidx.work.ListenableWorker;

/**
 * 해당 Plugin에서 주입(Inject) 가능한 경우 True를 반환
 */
public interface InjectorPlugin {

    /**
     * 이 플러그인에서 해당 작업에서의 주입을 실행할 수 있는 경우, true가 반환 되어야함
     *
     * @param worker 작업
     * @return 해당 작업에서 Inject 작업을 할 수 있는 경우 true, 아니면 false
     */
    boolean shouldInject(ListenableWorker worker);
}

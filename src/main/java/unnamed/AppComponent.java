package unnamed;

// 应用组件注册的类型
public interface AppComponent {
}

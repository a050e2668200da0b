package unnamed

import com.example.newvpnkinglets.MyApp

/** The app's Hilt singleton component, as MyApp uses it: it injects the application. */
interface MyAppComponent {
    fun injectApplication(app: MyApp)
}

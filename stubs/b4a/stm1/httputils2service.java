// Stand-in for the service module of B4A's HTTP library: only its type is used here.
package b4a.stm1;

/**
 * Empty here, unlike B4A's HttpUtils2Service, which runs the HTTP jobs.
 */
public class httputils2service {
}
